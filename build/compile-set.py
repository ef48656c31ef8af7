#!/usr/bin/env python3
"""Finds the largest set of src/main/java files that compiles on its own and writes the rest
into pom.xml's compiler excludes (between the EXCLUDES markers).

Run after `mvn generate-sources` (it needs target/classes with the AARs' classes and the R
sources). javac sees only the listed files (no source path), so a file that reaches an
excluded one fails too and leaves the set, until nothing fails.
Usage: python3 build/compile-set.py [--dry]   (--dry: print the excluded files, write nothing)
"""
import os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(root)
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
cp = open('target/cp.txt').read().strip() + ':target/classes'

def sources(top):
    out = []
    for d, _, fs in os.walk(top):
        out += [os.path.join(d, f) for f in fs if f.endswith('.java')]
    return sorted(out)

main = sources('src/main/java')
fixed = sources('target/generated-sources/r') + sources('stubs/java')
cand = set(main)
err = re.compile(r'^(\S+\.java):\d+: error:')
while True:
    with tempfile.TemporaryDirectory() as out:
        argfile = os.path.join(out, 'files')
        open(argfile, 'w').write('\n'.join(sorted(cand) + fixed))
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                            '-Xmaxerrs', '100000', '-implicit:none', '-proc:none', '-cp', cp,
                            '-d', out, '@' + argfile], capture_output=True, text=True)
    bad = {os.path.relpath(m.group(1)) for m in map(err.match, r.stderr.splitlines()) if m}
    if r.returncode == 0:
        break
    if not bad & cand:
        sys.exit('compile-set: errors outside src/main/java:\n' + r.stderr[:5000])
    cand -= bad
    print('compile-set: %d in, %d out' % (len(cand), len(main) - len(cand)), file=sys.stderr)

excluded = [f[len('src/main/java/'):] for f in main if f not in cand]
if '--dry' in sys.argv:
    print('\n'.join(excluded))
    sys.exit(0)
pom = open('pom.xml').read()
block = ''.join('                        <exclude>%s</exclude>\n' % f for f in excluded)
pom = re.sub(r'(<!-- EXCLUDES -->\n).*?(\s*<!-- /EXCLUDES -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2),
             pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print('compile-set: %d of %d files in the build' % (len(cand), len(main)))
