#!/usr/bin/env python3
"""The staged build: links the source files into BUILD_DIR/staged-src and BUILD_DIR/staged-test, less
those that a list (build-list.txt) leaves out.

Usage: stage_sources.py BASEDIR BUILD_DIR LIST_FILE
Each line of the list is a path under src/main/java, or under src/test/java after the word 'test': a folder
brings in every .java and .kt file below it ('.' the whole tree), a file brings in itself; a line starting
with '-' leaves that folder or file out again. '#' starts a comment.
"""
import os, shutil, sys

base, build, listing = sys.argv[1], sys.argv[2], sys.argv[3]


def files_under(src, path):
    full = os.path.join(src, path)
    if os.path.isfile(full):
        return [path]
    found = []
    for root, _, names in os.walk(full):
        for n in names:
            if n.endswith('.java') or n.endswith('.kt'):
                found.append(os.path.relpath(os.path.join(root, n), src))
    if not os.path.exists(full):
        sys.exit(f'build-list.txt: no such path {path}')
    return found


chosen = {'main': set(), 'test': set()}
for line in open(listing):
    line = line.split('#')[0].strip()
    if not line:
        continue
    remove = line.startswith('-')
    line = line.lstrip('-').strip()
    kind = 'main'
    if line.startswith('test '):
        kind, line = 'test', line[5:].strip()
    found = set(files_under(os.path.join(base, 'src', kind, 'java'), line))
    chosen[kind] = chosen[kind] - found if remove else chosen[kind] | found
for kind, out in (('main', 'staged-src'), ('test', 'staged-test')):
    src, out = os.path.join(base, 'src', kind, 'java'), os.path.join(build, out)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    for rel in sorted(chosen[kind]):
        link = os.path.join(out, rel)
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(os.path.join(src, rel), link)
    print(f'staged {len(chosen[kind])} files of src/{kind}/java')
